// Stand-in for XBanner's Transformer (library not served): page switch effects; Default is a plain slide.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
