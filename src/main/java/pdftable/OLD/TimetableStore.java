/*
 * Holds the 32 timetable cell texts as package-private static strings: four slot times plus slots
 * one to four for each of the seven days. Timetable.saveTimetableData fills every field through
 * these setters, and any class in this package can read the fields directly. Because the fields
 * are static, their values are shared across all instances and stay until they are overwritten or
 * the process ends. Each field is null until its setter runs. The fields are neither volatile nor
 * guarded by a lock.
 */
package pdftable.OLD;

//Receives the timetable cell values; each setter keeps its value in a static field
public class TimetableStore
{
    /**
     * Slot header texts as they were typed, for example "9:00 - 10:00", or "9:00" when no end time
     * was given.
     */
    static String time1;
    static String time2;
    static String time3;
    static String time4;
    /**
     * Day fields are grouped by slot: the names ending in 1 are slot one for every day, followed
     * by the groups for slots 2, 3 and 4.
     */
    static String monday1;
    static String tuesday1;
    static String wednesday1;
    static String thursday1;
    static String friday1;
    static String saturday1;
    static String sunday1;
    static String monday2;
    static String tuesday2;
    static String wednesday2;
    static String thursday2;
    static String friday2;
    static String saturday2;
    static String sunday2;
    static String monday3;
    static String tuesday3;
    static String wednesday3;
    static String thursday3;
    static String friday3;
    static String saturday3;
    static String sunday3;
    static String monday4;
    static String tuesday4;
    static String wednesday4;
    static String thursday4;
    static String friday4;
    static String saturday4;
    static String sunday4;

    /**
     * Every setter stores the string exactly as given, with no trimming or checks; a null argument
     * is kept as null, and each call replaces the previous value.
     */
    public static void setTime1(String txt)
    {
        time1 = txt;
    }

    public static void setTime2(String txt)
    {
        time2 = txt;
    }

    public static void setTime3(String txt)
    {
        time3 = txt;
    }

    public static void setTime4(String txt)
    {
        time4 = txt;
    }

    public static void setMonday1(String txt)
    {
        monday1 = txt;
    }

    public static void setTuesday1(String txt)
    {
        tuesday1 = txt;
    }

    public static void setWednesday1(String txt)
    {
        wednesday1 = txt;
    }

    public static void setThursday1(String txt)
    {
        thursday1 = txt;
    }

    public static void setFriday1(String txt)
    {
        friday1 = txt;
    }

    public static void setSaturday1(String txt)
    {
        saturday1 = txt;
    }

    public static void setSunday1(String txt)
    {
        sunday1 = txt;
    }

    public static void setMonday2(String txt)
    {
        monday2 = txt;
    }

    public static void setTuesday2(String txt)
    {
        tuesday2 = txt;
    }

    public static void setWednesday2(String txt)
    {
        wednesday2 = txt;
    }

    public static void setThursday2(String txt)
    {
        thursday2 = txt;
    }

    public static void setFriday2(String txt)
    {
        friday2 = txt;
    }

    public static void setSaturday2(String txt)
    {
        saturday2 = txt;
    }

    public static void setSunday2(String txt)
    {
        sunday2 = txt;
    }

    public static void setMonday3(String txt)
    {
        monday3 = txt;
    }

    public static void setTuesday3(String txt)
    {
        tuesday3 = txt;
    }

    public static void setWednesday3(String txt)
    {
        wednesday3 = txt;
    }

    public static void setThursday3(String txt)
    {
        thursday3 = txt;
    }

    public static void setFriday3(String txt)
    {
        friday3 = txt;
    }

    public static void setSaturday3(String txt)
    {
        saturday3 = txt;
    }

    public static void setSunday3(String txt)
    {
        sunday3 = txt;
    }

    public static void setMonday4(String txt)
    {
        monday4 = txt;
    }

    public static void setTuesday4(String txt)
    {
        tuesday4 = txt;
    }

    public static void setWednesday4(String txt)
    {
        wednesday4 = txt;
    }

    public static void setThursday4(String txt)
    {
        thursday4 = txt;
    }

    public static void setFriday4(String txt)
    {
        friday4 = txt;
    }

    public static void setSaturday4(String txt)
    {
        saturday4 = txt;
    }

    public static void setSunday4(String txt)
    {
        sunday4 = txt;
    }
}
