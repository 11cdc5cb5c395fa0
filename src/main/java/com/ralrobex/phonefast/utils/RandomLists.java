package com.ralrobex.phonefast.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * @Description: 随机工具
 */
public class RandomLists {
    private static final Random RANDOM = new Random();

    /**
     * A new list of random distinct elements of src; its size is random in [min, max] but never
     * more than src holds.
     */
    public static <T> List<T> newRandomList(List<T> src, int min, int max) {
        List<T> copy = new ArrayList<>(src);
        Collections.shuffle(copy, RANDOM);
        int size = Math.min(makeRandomNum(min, max), copy.size());
        return new ArrayList<>(copy.subList(0, size));
    }

    //[min, max]内的随机数
    public static int makeRandomNum(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
