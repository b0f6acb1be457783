/*
 * Checks the shader patch and the block marking end to end, going through Example's reflective
 * calls into the mixin handlers.
 */
package me.soldatra.blockdithering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mojang.blaze3d.shaders.ShaderType;

import net.minecraft.class_2246;
import net.minecraft.class_2248;

import org.junit.Test;

public class BlockDitheringTest {
    private static final String SHADER = "void main() {\n}\n";

    @Test
    public void onlyTheTerrainFragmentStageIsDithered() {
        // Only the minecraft core/terrain fragment stage gets the discard line; other stages and
        // paths pass through unchanged, and a null source stays null.
        assertEquals("void main() {\n    if (vertexColor.a < 0.998 && mod(floor(gl_FragCoord.x) + floor(gl_FragCoord.y), 2.0) < 1.0)"
                + " discard;\n}\n", Example.shader(SHADER, "minecraft", "core/terrain", ShaderType.FRAGMENT));
        assertEquals(SHADER, Example.shader(SHADER, "minecraft", "core/terrain", ShaderType.VERTEX));
        assertEquals(SHADER, Example.shader(SHADER, "minecraft", "core/entity", ShaderType.FRAGMENT));
        assertNull(Example.shader(null, "minecraft", "core/terrain", ShaderType.FRAGMENT));
    }

    @Test
    public void onlyGlassIsMarkedAndGetsBlockId31000WhileItRenders() {
        // The target block renders with alpha 254/255 (0.99607843) and id 31000, and the prior id
        // 5 is back afterward; any other block keeps alpha 1.0 and id 5.
        assertEquals("alpha 0.99607843, id 31000, after 5", Example.render(class_2246.field_10033));
        assertEquals("alpha 1.0, id 5, after 5", Example.render(new class_2248()));
    }
}
