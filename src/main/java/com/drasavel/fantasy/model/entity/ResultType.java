/*
 * An immutable pair of a column count and an ok flag, both fixed at construction.
 */
package com.drasavel.fantasy.model.entity;

/**
 * 竞猜结果类型
 */
public class ResultType {
    public final int colCount;

    public final boolean ok;

    public ResultType(int colCount, boolean ok) {
        this.colCount = colCount;
        this.ok = ok;
    }
}
