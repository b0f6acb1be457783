/*
 * Drives the mixin handlers without a running game: each is found by name and invoked reflectively
 * with hand-built arguments. main reads shader source from standard input and takes namespace,
 * path and stage from the arguments. It prints the patched source, then render results for the
 * target block and for a fresh block.
 */
package me.soldatra.blockdithering;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.mojang.blaze3d.shaders.ShaderType;

import me.soldatra.blockdithering.dithering.iris.IrisBlockIdAccess;
import me.soldatra.blockdithering.mixin.iris.IrisBufferBuilderMixin;
import me.soldatra.blockdithering.mixin.iris.VanillaBlockIdMixin;
import me.soldatra.blockdithering.mixin.render.GlDeviceMixin;
import me.soldatra.blockdithering.mixin.render.ModelBlockRendererMixin;

import net.minecraft.class_12289;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4588;

public class Example {

    public static void main(String[] args) throws Exception {
        System.out.print(shader(new String(System.in.readAllBytes()), args[0], args[1], ShaderType.valueOf(args[2])));
        System.out.println("glass: " + render(class_2246.field_10033));
        System.out.println("other block: " + render(new class_2248()));
    }

    public static String shader(String source, String namespace, String path, ShaderType type) {
        // The lookup always returns null, and the Operation ignores its arguments and returns the
        // given source, so the result shows only what the handler changed.
        class_12289 lookup = (id, stage) -> null;
        return (String) handler(new GlDeviceMixin(), "blockdithering$injectDitheringSource",
                lookup, class_2960.method_60655(namespace, path), type, (Operation<String>) args -> source);
    }

    public static String render(class_2248 block) {
        IrisBufferBuilderMixin builder = new IrisBufferBuilderMixin();
        // The proxy implements both the vertex consumer type and IrisBlockIdAccess so handlers can
        // cast it either way; each call is forwarded reflectively to the builder.
        IrisBlockIdAccess consumer = (IrisBlockIdAccess) Proxy.newProxyInstance(Example.class.getClassLoader(),
                new Class<?>[] {class_4588.class, IrisBlockIdAccess.class}, (proxy, method, args) -> method.invoke(builder, args));
        // Id 5 is the outer value the handler must put back after rendering.
        consumer.blockdithering$setBlockId(5);
        ModelBlockRendererMixin renderer = new ModelBlockRendererMixin();
        String[] seen = new String[1];
        // Plays the innermost render call: records the alpha markAlpha returns for an input of 1
        // and the block id in effect at that moment.
        Operation<Void> tesselate = args -> {
            seen[0] = "alpha " + handler(renderer, "blockdithering$markAlpha", 1F) + ", id " + consumer.blockdithering$getBlockId();
            return null;
        };
        Operation<Void> marked = args -> {
            // Pads or truncates the forwarded arguments to eleven and puts tesselate in the last
            // slot, which markTargetBlock receives as its own Operation.
            Object[] all = Arrays.copyOf(args, 11);
            all[10] = tesselate;
            return (Void) handler(renderer, "blockdithering$markTargetBlock", all);
        };
        // The block state goes in the third slot and the proxy in the sixth; marked is the
        // Operation the id handler calls to continue rendering.
        handler(new VanillaBlockIdMixin(), "blockdithering$markBlockId",
                null, null, new class_2680(block), null, null, consumer, false, null, 0L, 0, marked);
        return seen[0] + ", after " + consumer.blockdithering$getBlockId();
    }

    private static Object handler(Object mixin, String name, Object... args) {
        try {
            // Matches by name only; a name with no declared method makes get() throw
            // NoSuchElementException.
            Method method = Arrays.stream(mixin.getClass().getDeclaredMethods()).filter(m -> m.getName().equals(name)).findAny().get();
            method.setAccessible(true);
            return method.invoke(mixin, args);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, including exceptions thrown inside the
            // handler, which arrive wrapped as InvocationTargetException.
            throw new RuntimeException(e);
        }
    }
}
