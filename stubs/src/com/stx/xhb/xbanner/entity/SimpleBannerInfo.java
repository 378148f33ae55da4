// Stand-in for XBanner's SimpleBannerInfo (library not served): base class of a banner item's data.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    public abstract Object getXBannerUrl();
}
