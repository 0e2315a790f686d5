package com.lanvotec.plugin.sns.qq.a;

public class a
{
    public static class h
    {
        public static final int y = R.string.y;
        public static final int W = R.string.W;
        public static final int ai = R.string.ai;
    }
}
