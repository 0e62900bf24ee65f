/*
 * Writes a list of rows to an .xls file with Apache POI HSSF. book creates one sheet, puts the
 * column names in row 0 and each Vector in the following rows through writeRow, then saves the
 * workbook to filePath.
 */
package com.bralazo.Until.Excel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Vector;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class toExcel {

    /**
     * 写出 .xls 文件：首行为列名，其后每个 Vector 一行
     */
    public void book(List<Vector> rows, String filePath, String sheetName, Vector columnNames) throws Exception {
        // Closed in the finally block whether or not writing succeeds.
        HSSFWorkbook workbook = new HSSFWorkbook();
        try {
            Sheet sheet = workbook.createSheet(sheetName);
            writeRow(sheet.createRow(0), columnNames);
            for (int i = 0; i < rows.size(); i++) {
                // Data row i goes to sheet row i + 1 because row 0 holds the header. An .xls sheet
                // allows rows 0 to 65535, so more than 65535 data rows make createRow throw.
                writeRow(sheet.createRow(i + 1), rows.get(i));
            }
            File file = new File(filePath);
            file.getParentFile().mkdirs();
            // try-with-resources closes the file stream before the workbook is closed; an existing
            // file at this path is overwritten.
            try (OutputStream out = new FileOutputStream(file)) {
                workbook.write(out);
            }
        } finally {
            workbook.close();
        }
    }

    private void writeRow(Row row, Vector values) {
        for (int i = 0; i < values.size(); i++) {
            Object value = values.get(i);
            Cell cell = row.createCell(i);
            if (value instanceof Number) {
                // Any Number becomes a numeric cell via doubleValue, so a long beyond 2^53 loses
                // precision.
                cell.setCellValue(((Number) value).doubleValue());
            } else if (value != null) {
                // Other non-null values are written as their String.valueOf text; a null value
                // leaves the created cell blank.
                cell.setCellValue(String.valueOf(value));
            }
        }
    }
}
