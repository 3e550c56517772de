/*
 * Builds price history for materials from purchase order entries and derives statistics,
 * groupings, monthly averages, extreme or latest orders, and combined price-and-stock views. The
 * entries to analyze come from the passed material entries or from an existing order, and each
 * entry's org, unit, aux property and currency become the history filter. history loads matching
 * orders within a date window, keeps the entries of one material and sorts them newest first.
 * analyze, group and monthAvg then work on that list. getPriceAndInvAllInfo reuses the statistics
 * method and BaseDataForAIService for stock data.
 */
package kd.scmc.pm.service;

import com.alibaba.fastjson.util.TypeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Supplier;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.scmc.pm.webapi.dto.MaterialAnalyzePriceOrderResultDTO;
import kd.scmc.pm.webapi.dto.MaterialHistoryPriceResultDTO;
import kd.scmc.pm.webapi.dto.MaterialMonthAvgPriceDTO;
import kd.scmc.pm.webapi.dto.MaterialStatInfo;
import kd.scmc.pm.webapi.dto.PriceAndInventoryInfoDTO;
import kd.scmc.pm.webapi.dto.PurOrderEntryAnalyzeResultDTO;
import kd.scmc.pm.webapi.dto.StatisticAndHistoryDataResultDTO;

/**
 * 采购订单价格分析服务（PurOrderAIController、PurOrderPriceAnalyzeController 调用）。
 * 历史价格取采购订单分录：业务日期在 [startTime, endTime] 内（未传则近一年），组织未传取当前上下文组织。
 */
public class PurOrderServiceForAIService {

    private static final String ORDER = "pm_purorderbill";

    public List<PurOrderEntryAnalyzeResultDTO> analyzePurOrderMaterialEntriesPrice(Map<String, Object> param) {
        // The header is optional; an empty map makes entries fall back to a lookup with a null
        // bill number when no material entries are passed.
        Map<String, Object> purOrder = (Map<String, Object>) param.get("purOrder");
        List<PurOrderEntryAnalyzeResultDTO> result = entries((List<Map<String, Object>>) param.get("materialEntries"),
                purOrder == null ? new HashMap<>() : purOrder);
        for (PurOrderEntryAnalyzeResultDTO entry : result) {
            // history gets the condition built from the entry, which has no supplierId, so the
            // history here is not narrowed to a supplier.
            analyze(entry, history(entry.getMaterialId(), condition(entry, param), MaterialHistoryPriceResultDTO::new));
        }
        return result;
    }

    public List<StatisticAndHistoryDataResultDTO> getMaterialPriceStatisticAndHistoryData(Map<String, Object> param) {
        List<StatisticAndHistoryDataResultDTO> result = new ArrayList<>();
        // Here the header is param itself, so orgId, billNo and the other header keys are read
        // from the top level.
        for (PurOrderEntryAnalyzeResultDTO entry : entries((List<Map<String, Object>>) param.get("materialEntries"), param)) {
            List<MaterialHistoryPriceResultDTO> rows = history(entry.getMaterialId(), condition(entry, param), MaterialHistoryPriceResultDTO::new);
            analyze(entry, rows);
            StatisticAndHistoryDataResultDTO data = new StatisticAndHistoryDataResultDTO();
            data.setAnalyzeStatisticDataList(Collections.singletonList(entry));
            // Groups are built from the same newest-first rows that analyze used.
            data.setHistoryPriceDataList(group(rows, (String) param.get("groupByField")));
            data.setEveryMonthAvgList(monthAvg(rows));
            result.add(data);
        }
        return result;
    }

    public List<List<MaterialHistoryPriceResultDTO>> listMaterialHistoryPrice(Map<String, Object> param) {
        List<List<MaterialHistoryPriceResultDTO>> result = new ArrayList<>();
        for (Long materialId : materialIds(param)) {
            // param itself is the history condition, so its orgId, supplierId, settleCurrency,
            // unitId, auxPtyId and time window all apply. The groups of all materials are
            // flattened into one list.
            result.addAll(group(history(materialId, param, MaterialHistoryPriceResultDTO::new), (String) param.get("groupByField")));
        }
        return result;
    }

    public List<List<MaterialMonthAvgPriceDTO>> getMaterialAvgPriceEveryMonth(Map<String, Object> param) {
        List<List<MaterialMonthAvgPriceDTO>> result = new ArrayList<>();
        for (Long materialId : materialIds(param)) {
            // One monthly list per material, in the order materialIds yields them.
            result.add(monthAvg(history(materialId, param, MaterialHistoryPriceResultDTO::new)));
        }
        return result;
    }

    /**
     * queryType max：最高价订单，min：最低价订单，latest：最近业务日期的订单
     */
    public List<MaterialAnalyzePriceOrderResultDTO> getPriceOrderByCompareType(Map<String, Object> param) {
        String queryType = (String) param.get("queryType");
        // The rows are newest first, so ties between equal prices are kept in that order.
        List<MaterialAnalyzePriceOrderResultDTO> rows = history(param.get("materialId"), param, MaterialAnalyzePriceOrderResultDTO::new);
        Comparator<MaterialHistoryPriceResultDTO> order;
        if ("max".equals(queryType)) {
            order = Comparator.comparing(MaterialHistoryPriceResultDTO::getPrice).reversed();
        } else if ("min".equals(queryType)) {
            order = Comparator.comparing(MaterialHistoryPriceResultDTO::getPrice);
        } else if ("latest".equals(queryType)) {
            order = Comparator.comparing(MaterialHistoryPriceResultDTO::getBizTime).reversed();
        } else {
            return new ArrayList<>();
        }
        List<MaterialAnalyzePriceOrderResultDTO> result = new ArrayList<>();
        // Keeps every row tied with the best. Example for max with prices 5, 8, 8, 3: result [5],
        // then 8 replaces it, the second 8 is added, and 3 is skipped, leaving two orders at 8. An
        // unknown queryType returns an empty list.
        for (MaterialAnalyzePriceOrderResultDTO row : rows) {
            if (result.isEmpty() || order.compare(row, result.get(0)) < 0) {
                result.clear();
            }
            if (result.isEmpty() || order.compare(row, result.get(0)) == 0) {
                row.setQueryType(queryType);
                result.add(row);
            }
        }
        return result;
    }

    public List<MaterialHistoryPriceResultDTO> getLatestPriceOrderGroupBySupplier(Map<String, Object> param) {
        Map<Long, MaterialHistoryPriceResultDTO> latest = new LinkedHashMap<>();
        for (MaterialHistoryPriceResultDTO row : history(param.get("materialId"), param, MaterialHistoryPriceResultDTO::new)) {
            // history sorts newest first, so putIfAbsent keeps each supplier's latest entry.
            latest.putIfAbsent(row.getSupplierId(), row);
        }
        return new ArrayList<>(latest.values());
    }

    public List<PriceAndInventoryInfoDTO> getPriceAndInvAllInfo(Map<String, Object> param) {
        // The stock org falls back to the context org independently of the org used for prices.
        Object invOrgId = param.get("invOrgId") != null ? param.get("invOrgId") : RequestContext.get().getOrgId();
        List<PriceAndInventoryInfoDTO> result = new ArrayList<>();
        for (StatisticAndHistoryDataResultDTO priceInfo : getMaterialPriceStatisticAndHistoryData(param)) {
            Map<String, Object> query = new HashMap<>();
            // Each price result holds exactly one analyzed entry, so its material drives the stock
            // query.
            query.put("materialIdList", Collections.singletonList(priceInfo.getAnalyzeStatisticDataList().get(0).getMaterialId()));
            query.put("createOrgId", invOrgId);
            PriceAndInventoryInfoDTO info = new PriceAndInventoryInfoDTO();
            info.setPriceInfo(priceInfo);
            info.setInvInfoList(new BaseDataForAIService().getMaterialInvInfoAndInvQty(query));
            result.add(info);
        }
        return result;
    }

    /**
     * 近一月采购订单中各物料的采购次数（分录数）与数量，次数多者在前
     */
    public List<MaterialStatInfo> getMostPurMaterialRecentMonth(Map<String, Object> param) {
        List<QFilter> filters = new ArrayList<>();
        // The window runs one calendar month back from now, with no upper bound.
        filters.add(new QFilter("biztime", ">=", add(new Date(), Calendar.MONTH, -1)));
        if (param.get("orgId") != null) {
            filters.add(new QFilter("org", "=", param.get("orgId")));
        }
        if (param.get("supplierId") != null) {
            filters.add(new QFilter("supplier", "=", param.get("supplierId")));
        }
        Map<Long, MaterialStatInfo> stats = new LinkedHashMap<>();
        for (DynamicObject order : BusinessDataServiceHelper.load(ORDER, filters.toArray(new QFilter[0]))) {
            for (DynamicObject entry : order.getDynamicObjectCollection("billentry")) {
                // newStat loads each distinct material once.
                MaterialStatInfo stat = stats.computeIfAbsent(entry.getLong("material"), this::newStat);
                stat.setPurCount(stat.getPurCount() + 1);
                stat.setTotalQty(stat.getTotalQty().add(entry.getBigDecimal("qty")));
            }
        }
        List<MaterialStatInfo> result = new ArrayList<>(stats.values());
        // reversed() applies to the whole chain: count descending, then quantity descending.
        // Example: (3,10), (3,20), (5,1) becomes (5,1), (3,20), (3,10).
        result.sort(Comparator.comparing(MaterialStatInfo::getPurCount).thenComparing(MaterialStatInfo::getTotalQty).reversed());
        return result;
    }

    private MaterialStatInfo newStat(Long materialId) {
        DynamicObject material = BaseDataForAIService.byId("bd_material", materialId);
        MaterialStatInfo stat = new MaterialStatInfo();
        stat.setMaterialId(materialId);
        stat.setMaterialNumber(material == null ? null : material.getString("number"));
        stat.setMaterialName(material == null ? null : material.getString("name"));
        stat.setPurCount(0);
        stat.setTotalQty(BigDecimal.ZERO);
        return stat;
    }

    /**
     * 待分析的物料分录：传了物料分录取物料分录，否则取单据编号 header.billNo 的采购订单分录
     */
    private List<PurOrderEntryAnalyzeResultDTO> entries(List<Map<String, Object>> materialEntries, Map<String, Object> header) {
        List<PurOrderEntryAnalyzeResultDTO> result = new ArrayList<>();
        // For passed entries, orgId stays as given, even null, in which case history uses the
        // context org. For order entries, a null orgId falls back to the order's org.
        Long orgId = TypeUtils.castToLong(header.get("orgId"));
        if (materialEntries != null && !materialEntries.isEmpty()) {
            for (Map<String, Object> entry : materialEntries) {
                PurOrderEntryAnalyzeResultDTO dto = new PurOrderEntryAnalyzeResultDTO();
                // Passed entries carry no supplier and no quantity; the header fields are copied
                // onto each one.
                dto.setBillNo((String) header.get("billNo"));
                dto.setBillId(TypeUtils.castToLong(header.get("billId")));
                dto.setOperator(TypeUtils.castToLong(header.get("operator")));
                dto.setOperatorGroup(TypeUtils.castToLong(header.get("operatorGroup")));
                dto.setSettleCurrency(TypeUtils.castToLong(header.get("settleCurrency")));
                dto.setOrgId(orgId);
                dto.setMaterialId(TypeUtils.castToLong(entry.get("materialId")));
                dto.setMaterialName((String) entry.get("materialName"));
                dto.setMaterialNumber((String) entry.get("materialNumber"));
                dto.setModelNum((String) entry.get("modelNum"));
                dto.setUnitId(TypeUtils.castToLong(entry.get("unitId")));
                dto.setUnitName((String) entry.get("unitName"));
                dto.setAuxPtyId(TypeUtils.castToLong(entry.get("auxPtyId")));
                dto.setPrice(TypeUtils.castToBigDecimal(entry.get("price")));
                dto.setPriceAndTax(TypeUtils.castToBigDecimal(entry.get("priceAndTax")));
                result.add(materialInfo(dto));
            }
            return result;
        }
        // With no material entries, header.billNo selects the order; an unknown number gives an
        // empty list.
        DynamicObject order = PmSupColService.byBillNo(ORDER, header.get("billNo"));
        if (order == null) {
            return result;
        }
        for (DynamicObject entry : order.getDynamicObjectCollection("billentry")) {
            PurOrderEntryAnalyzeResultDTO dto = new PurOrderEntryAnalyzeResultDTO();
            dto.setBillNo(order.getString("billno"));
            dto.setBillId(order.getLong("id"));
            dto.setOperator(TypeUtils.castToLong(order.get("operator")));
            dto.setOperatorGroup(TypeUtils.castToLong(order.get("operatorgroup")));
            dto.setSettleCurrency(TypeUtils.castToLong(order.get("settlecurrency")));
            dto.setOrgId(orgId != null ? orgId : order.getLong("org"));
            dto.setSupplierId(TypeUtils.castToLong(order.get("supplier")));
            // The supplier and unit names cost one load each per entry.
            dto.setSupplierName(BaseDataForAIService.name("bd_supplier", order.get("supplier")));
            dto.setMaterialId(entry.getLong("material"));
            dto.setUnitId(TypeUtils.castToLong(entry.get("unit")));
            dto.setUnitName(BaseDataForAIService.name("bd_measureunits", entry.get("unit")));
            dto.setAuxPtyId(TypeUtils.castToLong(entry.get("auxpty")));
            dto.setQty(entry.getBigDecimal("qty"));
            dto.setPrice(TypeUtils.castToBigDecimal(entry.get("price")));
            dto.setPriceAndTax(TypeUtils.castToBigDecimal(entry.get("priceandtax")));
            result.add(materialInfo(dto));
        }
        return result;
    }

    /**
     * 未传的物料编码、名称、规格型号取物料资料，并带出基本单位
     */
    private static PurOrderEntryAnalyzeResultDTO materialInfo(PurOrderEntryAnalyzeResultDTO dto) {
        // A null material id skips the lookup and leaves the passed fields as they are.
        DynamicObject material = BaseDataForAIService.byId("bd_material", dto.getMaterialId());
        if (material != null) {
            dto.setMaterialNumber(dto.getMaterialNumber() != null ? dto.getMaterialNumber() : material.getString("number"));
            dto.setMaterialName(dto.getMaterialName() != null ? dto.getMaterialName() : material.getString("name"));
            dto.setModelNum(dto.getModelNum() != null ? dto.getModelNum() : material.getString("modelnum"));
            // The base unit name is overwritten from the material even when other fields were
            // passed.
            dto.setBaseUnitName(BaseDataForAIService.name("bd_measureunits", material.get("baseunit")));
        }
        return dto;
    }

    /**
     * 分录的历史价格查询条件：分录的组织、单位、辅助属性、结算币别，及入参的起止时间
     */
    private static Map<String, Object> condition(PurOrderEntryAnalyzeResultDTO entry, Map<String, Object> param) {
        // No supplierId and no materialId are set here; the material is passed to history
        // separately.
        Map<String, Object> condition = new HashMap<>();
        condition.put("orgId", entry.getOrgId());
        condition.put("unitId", entry.getUnitId());
        condition.put("auxPtyId", entry.getAuxPtyId());
        condition.put("settleCurrency", entry.getSettleCurrency());
        condition.put("startTime", param.get("startTime"));
        condition.put("endTime", param.get("endTime"));
        return condition;
    }

    /**
     * 历史价格：物料的采购订单分录，最近的在前
     */
    private static <T extends MaterialHistoryPriceResultDTO> List<T> history(Object materialId, Map<String, Object> condition, Supplier<T> factory) {
        Date start = TypeUtils.castToDate(condition.get("startTime"));
        Date end = TypeUtils.castToDate(condition.get("endTime"));
        // Both bounds are needed. If either is missing, the window becomes one year back from now,
        // and a lone startTime or endTime is ignored.
        if (start == null || end == null) {
            end = new Date();
            start = add(end, Calendar.YEAR, -1);
        }
        // The org filter is always present, from the condition or else the request context.
        Object orgId = condition.get("orgId") != null ? condition.get("orgId") : RequestContext.get().getOrgId();
        List<QFilter> filters = new ArrayList<>();
        filters.add(new QFilter("org", "=", orgId));
        filters.add(new QFilter("biztime", ">=", start));
        filters.add(new QFilter("biztime", "<=", end));
        if (condition.get("supplierId") != null) {
            filters.add(new QFilter("supplier", "=", condition.get("supplierId")));
        }
        if (condition.get("settleCurrency") != null) {
            filters.add(new QFilter("settlecurrency", "=", condition.get("settleCurrency")));
        }
        Long material = TypeUtils.castToLong(materialId);
        Long unitId = TypeUtils.castToLong(condition.get("unitId"));
        Long auxPtyId = TypeUtils.castToLong(condition.get("auxPtyId"));
        DynamicObject materialRow = BaseDataForAIService.byId("bd_material", material);
        List<T> rows = new ArrayList<>();
        for (DynamicObject order : BusinessDataServiceHelper.load(ORDER, filters.toArray(new QFilter[0]))) {
            for (DynamicObject entry : order.getDynamicObjectCollection("billentry")) {
                // A null materialId matches no entry, so the history is empty. Unit and aux
                // property are compared only when they are given.
                if (!Objects.equals(material, entry.getLong("material"))
                        || unitId != null && unitId != entry.getLong("unit")
                        || auxPtyId != null && auxPtyId != entry.getLong("auxpty")) {
                    continue;
                }
                T row = factory.get();
                row.setBillId(order.getLong("id"));
                row.setBillNo(order.getString("billno"));
                row.setBizTime(order.getDate("biztime"));
                row.setOrgId(order.getLong("org"));
                // Org, supplier and unit names each cost one load per matching entry.
                row.setOrgName(BaseDataForAIService.name("bos_org", order.get("org")));
                row.setSupplierId(order.getLong("supplier"));
                row.setSupplierName(BaseDataForAIService.name("bd_supplier", order.get("supplier")));
                row.setMaterialId(material);
                row.setMaterialNumber(materialRow == null ? null : materialRow.getString("number"));
                row.setMaterialName(materialRow == null ? null : materialRow.getString("name"));
                row.setUnitId(TypeUtils.castToLong(entry.get("unit")));
                row.setUnitName(BaseDataForAIService.name("bd_measureunits", entry.get("unit")));
                row.setAuxPtyId(TypeUtils.castToLong(entry.get("auxpty")));
                row.setSettleCurrency(TypeUtils.castToLong(order.get("settlecurrency")));
                row.setQty(entry.getBigDecimal("qty"));
                row.setPrice(entry.getBigDecimal("price"));
                row.setPriceAndTax(entry.getBigDecimal("priceandtax"));
                rows.add(row);
            }
        }
        // The sort is stable, so entries with the same business time keep their load order.
        rows.sort(Comparator.comparing(MaterialHistoryPriceResultDTO::getBizTime).reversed());
        return rows;
    }

    /**
     * 统计历史价格的最高、最低、平均、最近采购价及其供应商；分录有单价且高于最高价或低于最低价时给出价格异常信息
     */
    private static void analyze(PurOrderEntryAnalyzeResultDTO entry, List<MaterialHistoryPriceResultDTO> rows) {
        // The entry's currency is used if set, otherwise the latest history row's currency.
        Long currency = entry.getSettleCurrency();
        if (!rows.isEmpty()) {
            MaterialHistoryPriceResultDTO min = rows.get(0);
            MaterialHistoryPriceResultDTO max = rows.get(0);
            BigDecimal sum = BigDecimal.ZERO;
            for (MaterialHistoryPriceResultDTO row : rows) {
                // The strict comparisons keep the first row seen on ties, which is the most
                // recent. Example average: 10, 11, 11 gives 32/3 = 10.6667 at four places,
                // HALF_UP.
                min = row.getPrice().compareTo(min.getPrice()) < 0 ? row : min;
                max = row.getPrice().compareTo(max.getPrice()) > 0 ? row : max;
                sum = sum.add(row.getPrice());
            }
            entry.setMinPrice(min.getPrice());
            entry.setMinSupplierName(min.getSupplierName());
            entry.setMaxPrice(max.getPrice());
            entry.setMaxSupplierName(max.getSupplierName());
            entry.setAvgPrice(sum.divide(BigDecimal.valueOf(rows.size()), 4, RoundingMode.HALF_UP));
            entry.setLastPrice(rows.get(0).getPrice());
            entry.setLastSupplierName(rows.get(0).getSupplierName());
            currency = currency != null ? currency : rows.get(0).getSettleCurrency();
            BigDecimal price = entry.getPrice();
            // Equal prices are not flagged. The above-max check comes first, and the %s
            // placeholders get the price, the extreme price and its supplier name.
            if (price != null && price.compareTo(max.getPrice()) > 0) {
                entry.setPriceExceptionInfo(ResManager.loadKDString("单价%s高于历史最高价%s（%s）。", "PurOrderServiceForAIService_0",
                        "scmc-pm-service", price.toPlainString(), max.getPrice().toPlainString(), max.getSupplierName()));
            } else if (price != null && price.compareTo(min.getPrice()) < 0) {
                entry.setPriceExceptionInfo(ResManager.loadKDString("单价%s低于历史最低价%s（%s）。", "PurOrderServiceForAIService_1",
                        "scmc-pm-service", price.toPlainString(), min.getPrice().toPlainString(), min.getSupplierName()));
            }
        }
        // The currency sign is set even without history; a null currency gives a null sign.
        DynamicObject currencyRow = BaseDataForAIService.byId("bd_currency", currency);
        entry.setCurrencySign(currencyRow == null ? null : currencyRow.getString("sign"));
    }

    /**
     * 各月平均价，按年-月（yyyy-MM）升序
     */
    private static List<MaterialMonthAvgPriceDTO> monthAvg(List<MaterialHistoryPriceResultDTO> rows) {
        // The "yyyy-MM" keys have fixed width, so the TreeMap's string order is chronological.
        Map<String, List<MaterialHistoryPriceResultDTO>> months = new TreeMap<>();
        for (MaterialHistoryPriceResultDTO row : rows) {
            months.computeIfAbsent(new SimpleDateFormat("yyyy-MM").format(row.getBizTime()), month -> new ArrayList<>()).add(row);
        }
        List<MaterialMonthAvgPriceDTO> result = new ArrayList<>();
        for (Map.Entry<String, List<MaterialHistoryPriceResultDTO>> month : months.entrySet()) {
            BigDecimal sum = BigDecimal.ZERO;
            for (MaterialHistoryPriceResultDTO row : month.getValue()) {
                sum = sum.add(row.getPrice());
            }
            // Material fields come from the month's first row; every row passed in here belongs to
            // the same material.
            MaterialHistoryPriceResultDTO first = month.getValue().get(0);
            MaterialMonthAvgPriceDTO dto = new MaterialMonthAvgPriceDTO();
            dto.setYearAndMonth(month.getKey());
            dto.setMaterialId(first.getMaterialId());
            dto.setMaterialNumber(first.getMaterialNumber());
            dto.setMaterialName(first.getMaterialName());
            // Example: prices 9 and 10 in one month give 9.5000.
            dto.setAvgPrice(sum.divide(BigDecimal.valueOf(month.getValue().size()), 4, RoundingMode.HALF_UP));
            result.add(dto);
        }
        return result;
    }

    /**
     * groupByField supplierid：按供应商分组，orgid：按组织分组，其他：一组
     */
    private static List<List<MaterialHistoryPriceResultDTO>> group(List<MaterialHistoryPriceResultDTO> rows, String groupByField) {
        Map<Object, List<MaterialHistoryPriceResultDTO>> groups = new LinkedHashMap<>();
        for (MaterialHistoryPriceResultDTO row : rows) {
            // The field names must match exactly, in lowercase. Any other value puts all rows
            // under "" as one group. Groups follow first appearance, and rows within a group stay
            // newest first.
            Object key = "supplierid".equals(groupByField) ? row.getSupplierId() : "orgid".equals(groupByField) ? row.getOrgId() : "";
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(row);
        }
        return new ArrayList<>(groups.values());
    }

    /**
     * 物料：传了 materialIdList 取之，否则取单据编号 billNo 的采购订单分录的物料
     */
    private static Set<Long> materialIds(Map<String, Object> param) {
        // The set drops duplicates, so a material on two order lines is processed once, in
        // first-seen order.
        Set<Long> ids = new LinkedHashSet<>();
        List<?> materialIdList = (List<?>) param.get("materialIdList");
        if (materialIdList != null && !materialIdList.isEmpty()) {
            for (Object id : materialIdList) {
                ids.add(TypeUtils.castToLong(id));
            }
            return ids;
        }
        DynamicObject order = PmSupColService.byBillNo(ORDER, param.get("billNo"));
        if (order != null) {
            for (DynamicObject entry : order.getDynamicObjectCollection("billentry")) {
                ids.add(entry.getLong("material"));
            }
        }
        return ids;
    }

    /**
     * Calendar.add clamps the day of month, so March 31 minus one month gives the last day of
     * February.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }
}
