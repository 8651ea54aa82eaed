package pdftable.OLD;

//Receives the timetable cell values; the setters currently discard them
public class TimetableStore
{
    public static void setTime1(String txt)
    {
    }

    public static void setTime2(String txt)
    {
    }

    public static void setTime3(String txt)
    {
    }

    public static void setTime4(String txt)
    {
    }

    public static void setMonday1(String txt)
    {
    }

    public static void setTuesday1(String txt)
    {
    }

    public static void setWednesday1(String txt)
    {
    }

    public static void setThursday1(String txt)
    {
    }

    public static void setFriday1(String txt)
    {
    }

    public static void setSaturday1(String txt)
    {
    }

    public static void setSunday1(String txt)
    {
    }

    public static void setMonday2(String txt)
    {
    }

    public static void setTuesday2(String txt)
    {
    }

    public static void setWednesday2(String txt)
    {
    }

    public static void setThursday2(String txt)
    {
    }

    public static void setFriday2(String txt)
    {
    }

    public static void setSaturday2(String txt)
    {
    }

    public static void setSunday2(String txt)
    {
    }

    public static void setMonday3(String txt)
    {
    }

    public static void setTuesday3(String txt)
    {
    }

    public static void setWednesday3(String txt)
    {
    }

    public static void setThursday3(String txt)
    {
    }

    public static void setFriday3(String txt)
    {
    }

    public static void setSaturday3(String txt)
    {
    }

    public static void setSunday3(String txt)
    {
    }

    public static void setMonday4(String txt)
    {
    }

    public static void setTuesday4(String txt)
    {
    }

    public static void setWednesday4(String txt)
    {
    }

    public static void setThursday4(String txt)
    {
    }

    public static void setFriday4(String txt)
    {
    }

    public static void setSaturday4(String txt)
    {
    }

    public static void setSunday4(String txt)
    {
    }
}
