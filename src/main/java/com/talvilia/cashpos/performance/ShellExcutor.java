/*
 * Joins the command's standard output lines with single newlines, so the result has no trailing
 * newline; standard error is not read. Any exception is printed and swallowed, and the process is
 * always destroyed, so a failure returns only the output read before it.
 */
package com.talvilia.cashpos.performance;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Runs a shell command and returns its standard output as text; an empty string when it fails.
 */
public class ShellExcutor {

    public static String excute(String command) {
        StringBuilder result = new StringBuilder();
        Process process = null;
        try {
            // exec(String) splits the command on whitespace and starts no shell, so pipes,
            // redirects and quotes reach the program as plain arguments.
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (result.length() > 0) {
                        result.append('\n');
                    }
                    result.append(line);
                }
            } finally {
                reader.close();
            }
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result.toString();
    }
}
