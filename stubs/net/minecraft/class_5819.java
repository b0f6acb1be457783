// Stand-in for the random source.
package net.minecraft;

public class class_5819 {
}
