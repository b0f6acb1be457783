// Stand-in for the block and tint getter.
package net.minecraft;

public class class_1920 {
}
