/*
 * Rewrites fragment shader source so that pixels with slightly lowered alpha are discarded in a
 * checkerboard.
 */
package me.soldatra.blockdithering.dithering;

public class DitherVanillaPatcher {
    // ModelBlockRendererMixin marks target blocks' quads with alpha 254/255.
    private static final String DITHERED_MAIN = "void main() {\n    if (vertexColor.a < 0.998"
            + " && mod(floor(gl_FragCoord.x) + floor(gl_FragCoord.y), 2.0) < 1.0) discard;";

    /**
     * Every occurrence gets the discard line; source without one comes back unchanged. Pixel (3,5)
     * with alpha 0.99608: sum 8, mod 0, discarded. Alpha 1.0 never is.
     */
    public static String patchFragment(String source) {
        return source.replace("void main() {", DITHERED_MAIN);
    }
}
