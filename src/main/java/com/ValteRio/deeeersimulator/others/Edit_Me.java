package com.ValteRio.deeeersimulator.others;

/**
 * Static, non-final values read elsewhere, for example MoreApps_DevName in filemethod.moreLink.
 */
public class Edit_Me {

       //developer name for more apps
    public static String MoreApps_DevName ="ExampleDev";

       // file link main
    public static String file_Link ="https://files.example/uc?export=download" + "&id=" + "EXAMPLE_FILE_ID";


    //guide type
    public static String guide_type="grid";

}
