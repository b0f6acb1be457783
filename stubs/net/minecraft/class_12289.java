// Stand-in for the shader source lookup.
package net.minecraft;

import com.mojang.blaze3d.shaders.ShaderType;

public interface class_12289 {
    String get(class_2960 id, ShaderType type);
}
