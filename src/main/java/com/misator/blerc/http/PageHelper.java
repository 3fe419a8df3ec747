package com.misator.blerc.http;

/**
 * Pages count from 1. total and last stay 0 until set.
 */
public class PageHelper {
    public int total = 0;   //总数
    public int size = 15;   //每页条数
    public int last = 0;    //总页数
    public int page = 1;    //当前页数
}
