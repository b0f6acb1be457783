// Stand-in for the block position.
package net.minecraft;

public class class_2338 {
}
