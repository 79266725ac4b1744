package com.ly.sdk.platform;

/**
 * An extension tool the game may hand to init; LYSDK keeps it.
 */
public interface ILYExtPlugTool {
}
