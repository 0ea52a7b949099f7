/*
 * Mutable holder pairing a name with a long cost time, with plain getters and setters and no
 * defaults beyond null and zero.
 */
package org.cysato.util;

/**
 * 一个耗时点: 名称与耗时
 */
public class CostUnit {

    private String name;

    private long costTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCostTime() {
        return costTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }
}
