// Stand-in for Minecraft's ScreenHandlerType: a 9x1 container.
package net.minecraft;

public enum class_3917 { field_18664 }
