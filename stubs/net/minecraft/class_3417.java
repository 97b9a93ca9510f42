// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public enum class_3417 { field_15206, field_14709, field_15008, field_14931 }
