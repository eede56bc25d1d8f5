/*
 * Button click event whose type is always the fixed text "button_click"; button names the button.
 */
package com.alvavia.ssoandroidconsumer.entity.broadcast.local;

public class ButtonClickEvent {
    public final String type;
    public final String button;
    public ButtonClickEvent(String button){
        type = "button_click";
        this.button = button;
    }
}
