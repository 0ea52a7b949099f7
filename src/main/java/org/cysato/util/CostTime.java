/*
 * Measures elapsed wall-clock milliseconds in two ways. First, start() creates an instance holding
 * a start timestamp, and end() or getCostTime() each return the current time minus that start,
 * overwriting endTime. Second, static methods keep a per-thread list of named cost points:
 * costPoint appends to it, getCostPointLog drains it into one summary string, and clearPoint
 * discards it.
 */
package org.cysato.util;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CostTime {

    public static final Logger logger = LoggerFactory.getLogger(CostTime.class);

    private long startTime;
    private long endTime;

    /**
     * 结束并返回耗时
     * @return 耗时/毫秒
     */
    public long end(){
        endTime = System.currentTimeMillis();
        return endTime - startTime;
    }

    /**
     * 返回耗时
     * @return 耗时/毫秒
     */
    public long getCostTime(){
        endTime = System.currentTimeMillis();
        return endTime - startTime;
    }

    public static CostTime start(){
        CostTime costTime = new CostTime();
        costTime.startTime = System.currentTimeMillis();
        return costTime;
    }

    /**
     * Each thread gets its own list, and both clearPoint and getCostPointLog remove it, so points
     * recorded by one task do not reach the next task run on a pooled thread.
     */
    private static final ThreadLocal<List<CostUnit>> threadlocal = new ThreadLocal<>();
    public static void clearPoint(){
        threadlocal.remove();
    }
    // 记录当前线程的一个耗时点
    public static void costPoint(String name, long costTime){
        List<CostUnit> costUnits = threadlocal.get();
        if (costUnits == null) {
            costUnits = new ArrayList<>();
            threadlocal.set(costUnits);
        }
        int maxSize = 1000;// 防止一直不被清空
        // The size is checked before adding, so a list grows to 1001 entries; the next call then
        // drops all of them and does not record its own point.
        if (costUnits.size() > maxSize) {
            costUnits.clear();
            threadlocal.remove();
            logger.error("CostTime point error , the cost time point must size is " + maxSize);
            return ;
        }
        CostUnit costUnit = new CostUnit();
        costUnit.setName(name);
        costUnit.setCostTime(costTime);
        costUnits.add(costUnit);
    }

    public static String getCostPointLog(){
        List<CostUnit> costUnits = threadlocal.get();
        // The list is removed before formatting, so every call empties the thread's points and a
        // second call finds nothing.
        threadlocal.remove();
        if (CollectionUtils.isEmpty(costUnits)){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        long totalCost = 0;
        for (CostUnit costUnit : costUnits) {
            totalCost += costUnit.getCostTime();
            sb.append(costUnit.getName()).append(" : ").append(costUnit.getCostTime());
            sb.append("  ,  ");
        }
        // Example: points a=5 and b=7 give "total cost time : 12  --->  a : 5  ,  b : 7  ,  ".
        return "total cost time : " + totalCost + "  --->  " + sb.toString();
    }

}
