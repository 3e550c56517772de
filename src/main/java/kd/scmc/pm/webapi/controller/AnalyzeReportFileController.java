/*
 * Stores and serves report files for a price analysis task through two OpenAPI endpoints under
 * /priceai. Upload parses report metadata JSON and loads or creates the price_ai_analyze_file bill
 * whose billno is the task id. It then appends an entry row unless one with the same task id and
 * file name already exists, puts the bytes in the temp file cache, and saves a bd_attachment
 * pointing at the cached URL. Next it links that attachment into the entry's report_file rows,
 * registers the temp attachment and saves the bill. Download finds the bill by task id and the
 * entry by file id, then reads the bytes through the attachment file service using the URL on the
 * linked attachment.
 */
package kd.scmc.pm.webapi.controller;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import kd.bos.cache.CacheFactory;
import kd.bos.cache.TempFileCache;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.fileservice.FileService;
import kd.bos.fileservice.FileServiceFactory;
import kd.bos.id.ID;
import kd.bos.openapi.common.constant.HttpStatus;
import kd.bos.openapi.common.custom.annotation.ApiController;
import kd.bos.openapi.common.custom.annotation.ApiMapping;
import kd.bos.openapi.common.custom.annotation.ApiParam;
import kd.bos.openapi.common.custom.annotation.ApiPostMapping;
import kd.bos.openapi.common.result.CustomApiResult;
import kd.bos.openapi.common.result.OpenApiFile;
import kd.bos.openapi.service.context.ServiceApiContext;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.attachment.AttachmentFieldServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.scmc.pm.webapi.dto.AnalyzeReport;

import org.apache.commons.io.IOUtils;

@ApiController(value = "pm", desc = "价格智能助手报告文件API ")
@ApiMapping("/priceai")
public class AnalyzeReportFileController {

    @ApiPostMapping("/upload")
    public CustomApiResult<String> upload(@ApiParam("文件信息") String reportInfoStr,
                                          @ApiParam("文件流") OpenApiFile file) {
        //参数校验
        if (reportInfoStr == null || reportInfoStr.isEmpty() || file == null || file.getFileData() == null) {
            // Missing metadata or missing file bytes set HTTP 406 on the response and return fail
            // code 555 before anything is read or written.
            ServiceApiContext.getResponse().setHttpStatus(HttpStatus.NOT_ACCEPTABLE.getStatusCode());
            return CustomApiResult.fail("555", ResManager.loadKDString("taskId及文件不能为空。", "AnalyzeReportFileController_0", "scmc-pm-webapi", new Object[0]));
        }
        //查询taskId是否存在
        AnalyzeReport reportInfo = JSON.parseObject(reportInfoStr, AnalyzeReport.class);
        // The task id is both the bill number used to find or create the bill and the value stored
        // in each entry's taskid column.
        String taskId = reportInfo.getTaskId();
        QFilter taskIdFilter = new QFilter("billno", "=", taskId);
        DynamicObject priceAiAnalyzeFile;
        // When no bill exists, a new one is built in memory with a generated long id; it is
        // persisted only by saveOperate at the end.
        if (QueryServiceHelper.exists("price_ai_analyze_file", new QFilter[]{taskIdFilter})) {
            priceAiAnalyzeFile = BusinessDataServiceHelper.loadSingle("price_ai_analyze_file", new QFilter[]{taskIdFilter});
        } else {
            priceAiAnalyzeFile = BusinessDataServiceHelper.newDynamicObject("price_ai_analyze_file");
            priceAiAnalyzeFile.set("billno", taskId);
            priceAiAnalyzeFile.set("id", ID.genLongId());
        }

        //判断文件是否存在：taskId 与 file_name 都相同则文件已存在
        DynamicObjectCollection entryEntity = priceAiAnalyzeFile.getDynamicObjectCollection("entryentity");
        // Duplicates are detected only by task id plus file name; re-uploading the same name for
        // the same task returns success with the already-exists text and leaves the stored entry
        // unchanged, even if the file id or bytes differ.
        for (DynamicObject entry : entryEntity) {
            String fileName = entry.getString("file_name");
            String taskIdEntry = entry.getString("taskid");
            if (taskId.equals(taskIdEntry) && reportInfo.getName().equals(fileName)) {
                return CustomApiResult.success(ResManager.loadKDString("文件已存在", "AnalyzeReportFileController_1", "scmc-pm-webapi", new Object[0]));
            }
        }

        //文件信息写入 price_ai_analyze_file
        DynamicObject entry = entryEntity.addNew();
        // The caller-supplied file id stored here is the value that download later matches
        // against.
        entry.set("fileid", reportInfo.getId());
        entry.set("file_name", reportInfo.getName());
        entry.set("file_date", reportInfo.getCreateDate());
        entry.set("file_size", reportInfo.getSize());
        entry.set("sessionid", reportInfo.getSessionId());
        entry.set("taskid", taskId);
        entry.set("userid", reportInfo.getUserId());

        //获取缓存服务
        TempFileCache tempFileCache = CacheFactory.getCommonCacheFactory().getTempFileCache();
        byte[] fileData = file.getFileData();
        String fileName = reportInfo.getName();
        // The bytes go to the temporary file cache first, and the full URL it returns becomes the
        // attachment's url.
        String tempUrl = tempFileCache.saveAsFullUrl(fileName, fileData, 3600);
        //附件写到分录的report_file
        DynamicObjectCollection reportFile = entry.getDynamicObjectCollection("report_file");
        DynamicObject fileObj = reportFile.addNew();

        // The attachment record is saved on its own before the bill, so it persists even when the
        // later bill save fails.
        DynamicObject attObj = BusinessDataServiceHelper.newDynamicObject("bd_attachment");
        StringBuilder uid = new StringBuilder();
        // The uid is "rc-upload-" followed by the current time in milliseconds.
        uid.append("rc-upload-").append(new Date().getTime());
        attObj.set("name", fileName);
        attObj.set("size", fileData.length);
        attObj.set("uid", uid.toString());
        attObj.set("url", tempUrl);
        attObj.set("filesource", 1);
        attObj.set("sort", 0);
        attObj.set("tempfile", 0);
        attObj.set("pageId", UUID.randomUUID().toString());
        attObj.set("number", ID.genStringId());
        attObj.set("status", "B");
        // The link and the temp-attachment registration happen only when the save returns at least
        // one object; otherwise the entry keeps the empty report_file row added above.
        DynamicObject[] saved = (DynamicObject[]) SaveServiceHelper.save(new DynamicObject[]{attObj});
        if (saved.length > 0) {
            fileObj.set("fbasedataid", saved[0]);

            HashMap<Object, Object> map = new HashMap<>();
            // For a new bill, getPkValue returns the id set from genLongId, so the temp-attachment
            // key refers to the bill saved below.
            map.put("PkId", priceAiAnalyzeFile.getPkValue());
            map.put("PageId", saved[0].get("pageId"));
            map.put("BillNo", taskId);
            String tempFileId = SerializationUtils.toJsonString(map);
            AttachmentFieldServiceHelper.saveTempAttachments(tempFileId);
        }

        //保存文件
        OperationResult opResult = SaveServiceHelper.saveOperate("price_ai_analyze_file", new DynamicObject[]{priceAiAnalyzeFile}, OperateOption.create());
        // The outcome depends only on the bill save; a failure returns code 565, while the
        // attachment saved earlier remains.
        if (opResult.isSuccess()) {
            return CustomApiResult.success(ResManager.loadKDString("上传成功", "AnalyzeReportFileController_2", "scmc-pm-webapi", new Object[0]));
        } else {
            return CustomApiResult.fail("565", ResManager.loadKDString("上传失败", "AnalyzeReportFileController_3", "scmc-pm-webapi", new Object[0]));
        }
    }

    @ApiPostMapping("/download")
    public CustomApiResult<OpenApiFile> download(@ApiParam("taskId") String taskId,
                                                 @ApiParam("文件id") String fileId) {
        // Reads go through the attachment file service, which takes the url stored on the
        // attachment record.
        FileService fileService = FileServiceFactory.getAttachmentFileService();

        // The result stays null when no bill matches the task id or no entry has the file id, and
        // the endpoint then returns success with null data.
        OpenApiFile result = null;
        //查询taskId对应的文件
        QFilter taskIdFilter = new QFilter("billno", "=", taskId);
        DynamicObject priceAiAnalyzeFile = BusinessDataServiceHelper.loadSingle("price_ai_analyze_file", new QFilter[]{taskIdFilter});
        if (priceAiAnalyzeFile != null) {
            DynamicObjectCollection entryEntity = priceAiAnalyzeFile.getDynamicObjectCollection("entryentity");
            for (DynamicObject entry : entryEntity) {
                String entryFileId = entry.getString("fileid");
                // Only the first entry whose fileid equals the requested id is served; the loop
                // breaks after it.
                if (fileId.equals(entryFileId)) {
                    //获取文件远程地址
                    DynamicObjectCollection reportFile = entry.getDynamicObjectCollection("report_file");
                    // Only the first report_file row is used; its fbasedataid attachment holds the
                    // url written during upload.
                    String url = reportFile.get(0).getDynamicObject("fbasedataid").getString("url");
                    //获取文件流
                    try (InputStream inputStream = fileService.getInputStream(url)) {
                        // The whole stream is read into memory and returned under the entry's
                        // stored file name, with the content type fixed as multipart/form-data.
                        result = new OpenApiFile(entry.getString("file_name"), "multipart/form-data", true, IOUtils.toByteArray(inputStream));
                    } catch (IOException e) {
                        // I/O failures are rethrown unchecked, so the caller gets an error instead
                        // of a fail result.
                        throw new RuntimeException(e);
                    }
                    System.out.println();
                    break;
                }
            }

        }

        return CustomApiResult.success(result);
    }
}
