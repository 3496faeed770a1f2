/*
 * Exercises the base-discount Excel import end to end. importRows turns string rows into an
 * in-memory .xlsx workbook and uploads it with organization header 500. The first test checks the
 * JSON totals, the rows written to pr_base_discount and pr_base_discount_log, and the error
 * workbook whose path the response returns. The second test checks that header, customer and file
 * problems reject the whole upload before any row is written.
 */
package com.yx.tcbj.center.price;

import com.yx.tcbj.center.price.api.exception.PriceCenterExceptionCode;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class PrBaseDiscountExcelTest extends ApiTestBase {

    /**
     * Each inner array becomes one sheet row, and row 0 is the header. The workbook is written to
     * a byte array and sent as the multipart field "file", named d.xlsx, with no content type.
     */
    private ResultActions importRows(String[]... rows) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    // An empty string creates no cell at all, so a blank discount or a missing
                    // customer code reaches the import as an absent cell, not as an empty text
                    // cell.
                    if (!rows[r][c].isEmpty()) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            workbook.write(out);
        }
        return mockMvc.perform(multipart("/v1/base-discount/excel").file(new MockMultipartFile("file", "d.xlsx", null, out.toByteArray()))
                .header(ORG_HEADER, "500"));
    }

    /**
     * The table name is concatenated into the SQL. It is only ever called here with the fixed
     * names of the two tables.
     */
    private int count(String table) {
        return jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table, Integer.class);
    }

    @Test
    void importInsertsOrUpdatesGoodRowsAndExportsFailedRows() throws Exception {
        // Seeds customer 1 (C001) with standard discount 9, so the first C001 line of the file
        // updates this row instead of inserting one.
        jdbcTemplate.update("INSERT INTO pr_base_discount (customer_id, customer_code, standard_discount, brand_discount_json) VALUES (1, 'C001', 9, '[]')");
        // Seven data rows give 2 successes: the first C001 line and the first C002 line. The 5
        // failures are C404, C003, the second C002, the blank-code line with 10000, and the last
        // C001 line with "x".
        String file = data(importRows(
                new String[]{"客户编号", "标准扣率", "A", "B"},
                new String[]{"C001", "8", "7.5", ""},
                new String[]{"C002", "5", "", ""},
                new String[]{"C404", "5", "1", "2"},
                new String[]{"C003", "6", "", ""},
                new String[]{"C002", "6", "", ""},
                new String[]{"", "10000", "", ""},
                new String[]{"C001", "8", "x", ""})
                .andExpect(jsonPath("$.data.num").value(7))
                .andExpect(jsonPath("$.data.successNum").value(2))
                .andExpect(jsonPath("$.data.failNum").value(5)), ".errorFile");
        // The B cell of the C001 line was blank, so only brand A appears, in the form name：value；.
        assertEquals("A：7.5；", data(mockMvc.perform(get("/v1/base-discount/customer/1")), ".brandDiscountStr"));
        // The inserted customer 2 row expects organization 12, not the 500 sent in the header.
        assertEquals(12, jdbcTemplate.queryForObject("SELECT org_info_id FROM pr_base_discount WHERE customer_id = 2", Integer.class));
        // Expects one log row per successful line: 2.
        assertEquals(2, count("pr_base_discount_log"));

        assertTrue(file.endsWith(".xlsx"));
        // The error file is read back from the local filesystem path that the response returned.
        try (Workbook errors = WorkbookFactory.create(new File(file))) {
            Sheet sheet = errors.getSheetAt(0);
            // Column 4 holds the failure reason, placed right after the four uploaded columns 0 to
            // 3.
            assertEquals("导入失败原因", sheet.getRow(0).getCell(4).getStringCellValue());
            // getLastRowNum is zero-based, so 5 means the header plus 5 failed rows, kept in file
            // order.
            assertEquals(5, sheet.getLastRowNum());
            // Row 1 is C404, row 3 the second C002, row 4 the blank-code line and row 5 the last
            // C001. Row 2 (C003) is not checked.
            assertTrue(sheet.getRow(1).getCell(4).getStringCellValue().contains("【客户编号】不存在"));
            assertTrue(sheet.getRow(3).getCell(4).getStringCellValue().contains("重复"));
            assertTrue(sheet.getRow(4).getCell(4).getStringCellValue().contains("【标准扣率】"));
            assertTrue(sheet.getRow(5).getCell(4).getStringCellValue().contains("【A】品牌扣率"));
        }
    }

    @Test
    void headerCustomersAndFileAreCheckedBeforeAnyRow() throws Exception {
        // A header column that names no known brand rejects the file with the brand named in the
        // message.
        importRows(new String[]{"客户编号", "标准扣率", "Z"}, new String[]{"C001", "8", "1"})
                .andExpect(jsonPath("$.resultMsg").value("品牌【Z】不存在；"));
        importRows(new String[]{"客户编号", "A"}, new String[]{"C001", "1"})
                .andExpect(jsonPath("$.resultMsg").value("【标准扣率】列不存在；"));
        // Neither C003 nor C404 resolves to a customer, so the file is refused as a whole rather
        // than row by row.
        importRows(new String[]{"客户编号", "标准扣率"}, new String[]{"C003", "8"}, new String[]{"C404", "8"})
                .andExpect(jsonPath("$.resultMsg").value(PriceCenterExceptionCode.ALL_CUSTOMERS_NOT_EXIST.getMsg()));
        // Sent by hand because importRows always builds a valid workbook. Plain text bytes must
        // fail when the file is read.
        mockMvc.perform(multipart("/v1/base-discount/excel").file(new MockMultipartFile("file", "d.txt", null, "text".getBytes()))
                .header(ORG_HEADER, "500")).andExpect(jsonPath("$.resultMsg").value("无法读取 Excel 文件，请检查文件类型"));
        // No seed in this test, so a zero sum shows that none of the four rejected uploads wrote a
        // discount or a log.
        assertEquals(0, count("pr_base_discount") + count("pr_base_discount_log"));
    }
}
