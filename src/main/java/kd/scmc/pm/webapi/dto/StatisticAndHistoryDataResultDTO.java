/*
 * Response body for the statistics-and-history query, grouping three views of the same materials:
 * per-line analysis results, history price lists and month-by-month averages. It carries no logic;
 * each getter returns the stored list reference.
 */
package kd.scmc.pm.webapi.dto;

import java.util.List;

import kd.bos.openapi.common.custom.annotation.ApiModel;
import kd.bos.openapi.common.custom.annotation.ApiParam;

@ApiModel
public class StatisticAndHistoryDataResultDTO {

    @ApiParam(value = "分析统计的最高、最低、平均、最近采购价格以及异常判断信息")
    private List<PurOrderEntryAnalyzeResultDTO> analyzeStatisticDataList;

    /**
     * Each inner list is one group of history prices. StatisticAndHistoryQueryDTO.groupByField
     * documents grouping by supplier or by organisation, so the outer list has one entry per
     * group.
     */
    @ApiParam(value = "历史价格数据列表")
    private List<List<MaterialHistoryPriceResultDTO>> historyPriceDataList;

    @ApiParam(value = "各月平均价格数据列表")
    private List<MaterialMonthAvgPriceDTO> everyMonthAvgList;

    public List<PurOrderEntryAnalyzeResultDTO> getAnalyzeStatisticDataList() {
        return analyzeStatisticDataList;
    }

    public void setAnalyzeStatisticDataList(List<PurOrderEntryAnalyzeResultDTO> analyzeStatisticDataList) {
        this.analyzeStatisticDataList = analyzeStatisticDataList;
    }

    public List<List<MaterialHistoryPriceResultDTO>> getHistoryPriceDataList() {
        return historyPriceDataList;
    }

    public void setHistoryPriceDataList(List<List<MaterialHistoryPriceResultDTO>> historyPriceDataList) {
        this.historyPriceDataList = historyPriceDataList;
    }
    public List<MaterialMonthAvgPriceDTO> getEveryMonthAvgList() {return everyMonthAvgList;
    }

    public void setEveryMonthAvgList(List<MaterialMonthAvgPriceDTO> everyMonthAvgList) {
        this.everyMonthAvgList = everyMonthAvgList;
    }
}
