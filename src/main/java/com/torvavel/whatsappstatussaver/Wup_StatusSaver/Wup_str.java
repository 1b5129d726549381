/*
 * Mutable record of a status file's path, name and selection flag.
 */
package com.torvavel.whatsappstatussaver.Wup_StatusSaver;

public final class Wup_str {
    public String path;
    public String name;
    public Boolean selected;
}
