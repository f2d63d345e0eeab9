package com.quaralix.jiajiaclient.model;

/**
 *
 * 跑马灯
 */

public class MainMarqueeBean {
}
