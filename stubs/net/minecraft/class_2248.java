// Stand-in for the block.
package net.minecraft;

public class class_2248 {
}
