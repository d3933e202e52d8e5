package com.quadelin.t.common.views;

/**
 * Access marker that selects AutoScrollHandler's public constructor; it holds nothing.
 */
public class AutoScrollViewPager$1 {
}
