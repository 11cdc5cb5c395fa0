/*
 * Reads a temperature from the Linux thermal-zone files, turning each raw reading into whole units
 * by dividing by 1000 and falling back to a fixed default when nothing valid is read.
 */
package com.ralrobex.phonefast.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * @Description: CPU的相关操作
 */
public class CpuUtils {
    public static int getCpuTemperature(Context context) {

        // Returned unchanged when no zone file exists or every reading is empty, negative or
        // unparsable.
        int temperature = 35;
        // Read every thermal zone; a later valid reading overrides earlier ones
        for (int zone = 0; zone <= 16; zone++) {
            File file = new File("/sys/class/thermal/thermal_zone" + zone + "/temp");
            if (file.exists()) {
                try {
                    FileReader fileReader = new FileReader(file);
                    try {
                        BufferedReader bufferedReader = new BufferedReader(fileReader);
                        try {
                            String line = bufferedReader.readLine();
                            // Empty lines and lines starting with a minus sign leave the current
                            // value as it is, so a negative reading never replaces it.
                            if ((TextUtils.isEmpty(line)) || (line.indexOf("-") == 0)){

                            }else{
                                BigDecimal value = new BigDecimal(line);
                                BigDecimal divisor = new BigDecimal("1000");
                                // Rounds half up to no decimals: "45500" gives 45.5, then 46;
                                // "45499" gives 45.
                                temperature = value.divide(divisor, 0, RoundingMode.HALF_UP).intValue();
                            }

                        } finally {
                            // The buffered reader is closed first, and the outer finally then
                            // closes the FileReader even if this close throws.
                            bufferedReader.close();
                        }
                    } finally {
                       fileReader.close();
                    }
                } catch (Exception e) {
                    // Any read or parse failure, such as a non-numeric line throwing
                    // NumberFormatException, skips only this zone; the loop goes on with the next.
                    e.printStackTrace();
                }
            }
        }
        return temperature;
    }


}
