// Stand-in for the block model.
package net.minecraft;

public class class_1087 {
}
