package com.ixreren.touch;

/**
 * What describes a layer.
 */
public class LayerSpec {
}
