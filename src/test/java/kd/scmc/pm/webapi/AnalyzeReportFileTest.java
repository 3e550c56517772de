/*
 * Covers the report file routes over HTTP. An upload sends the report metadata as a JSON string
 * together with the file's Base64 bytes, and a download fetches those bytes back by task and file
 * id. A second test posts an upload whose report info is empty and checks the HTTP status and
 * error code of the rejection.
 */
package kd.scmc.pm.webapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;

public class AnalyzeReportFileTest {

    /**
     * Every upload is filed under task-1. The report info is serialised into a string rather than
     * nested as an object, and its size is the character count, which matches the byte count for
     * these ASCII contents.
     */
    private static JSONObject upload(String fileId, String name, String content) throws Exception {
        String info = new JSONObject().fluentPut("id", fileId).fluentPut("name", name).fluentPut("taskId", "task-1")
                .fluentPut("size", content.length()).toJSONString();
        JSONObject file = new JSONObject().fluentPut("fileName", name)
                .fluentPut("fileData", Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)));
        return Http.post("priceai/upload", new JSONObject().fluentPut("reportInfoStr", info).fluentPut("file", file));
    }

    /**
     * getBytes turns the Base64 fileData of the reply back into bytes, which are then decoded as
     * UTF-8.
     */
    private static String download(String fileId) throws Exception {
        JSONObject reply = Http.post("priceai/download", new JSONObject().fluentPut("taskId", "task-1").fluentPut("fileId", fileId));
        return new String(reply.getJSONObject("data").getBytes("fileData"), StandardCharsets.UTF_8);
    }

    @Test
    public void uploadsFilesOfOneTaskAndDownloadsTheirBytes() throws Exception {
        Http.loadDemoData();
        assertEquals("上传成功", upload("f1", "report-1.html", "first report").getString("data"));
        assertEquals("上传成功", upload("f2", "report-2.html", "second report").getString("data"));
        // Uploading f1 a second time gets a different reply message from the first upload, and the
        // test checks for that message.
        assertEquals("文件已存在", upload("f1", "report-1.html", "first report").getString("data"));

        assertEquals("first report", download("f1"));
        assertEquals("second report", download("f2"));
    }

    @Test
    public void rejectsAnUploadWithoutReportInfo() throws Exception {
        JSONObject file = new JSONObject().fluentPut("fileName", "a.txt").fluentPut("fileData", "YQ==");
        JSONObject reply = Http.post("priceai/upload", new JSONObject().fluentPut("reportInfoStr", "").fluentPut("file", file));
        assertEquals(406, reply.getIntValue("httpStatus"));
        assertEquals("555", reply.getString("errorCode"));
    }
}
