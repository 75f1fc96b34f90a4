package app.player;

/** holds the layout IDs used in the layout */
public abstract class LayoutIds {
    /**
     * Values must match the generated layout IDs; they are static and reassignable.
     */
    public static int activity_player = 2131558435;
    public static int item_player_page = 2131558816;
    public static int item_episode = 2131558802;
    public static int bottom_sheet_recharge_goods = 2131558634;
}
