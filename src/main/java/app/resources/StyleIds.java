/*
 * Integer resource ids for two bottom sheet styles and a base theme.
 */
package app.resources;

public abstract class StyleIds {
    public static int ModuleBase_BottomSheetDialog = 2131952029;
    public static int ModuleBase_BottomSheet_Modal = 2131952028;
    public static int Theme_YourDrama_Base = 2131952460;
}
