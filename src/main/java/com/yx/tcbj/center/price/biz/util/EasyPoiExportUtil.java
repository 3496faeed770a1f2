/*
 * Writes an EasyPoi workbook, built from column definitions and map rows, as a file under the
 * configured export directory and returns its absolute path.
 */
package com.yx.tcbj.center.price.biz.util;

import cn.afterturn.easypoi.excel.ExcelExportUtil;
import cn.afterturn.easypoi.excel.entity.ExportParams;
import cn.afterturn.easypoi.excel.entity.params.ExcelExportEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class EasyPoiExportUtil {

    private static String exportDir;

    /**
     * Spring calls this on the component and it fills the static field, so exportByMap needs that
     * bean created first.
     */
    @Value("${price.export-dir}")
    public void setExportDir(String exportDir) {
        EasyPoiExportUtil.exportDir = exportDir;
    }

    /**
     * 按列定义导出 Excel 到导出目录，返回文件路径
     */
    public static String exportByMap(String fileName, ExportParams params, List<ExcelExportEntity> entityList,
                                     List<Map<String, Object>> dataList) throws IOException {
        File file = new File(exportDir, fileName);
        // Creates missing parent directories, including ones named inside fileName; an existing
        // file is overwritten.
        file.getParentFile().mkdirs();
        try (Workbook workbook = ExcelExportUtil.exportExcel(params, entityList, dataList);
             OutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        return file.getAbsolutePath();
    }
}
