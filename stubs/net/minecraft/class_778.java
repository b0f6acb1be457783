// Stand-in for the block model renderer.
package net.minecraft;

public class class_778 {
}
