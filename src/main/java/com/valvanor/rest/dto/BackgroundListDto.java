/*
 * Holds the background and menu settings carried as the data of BackgroundListResponseDto. It has
 * only getters, so its fields are set reflectively during deserialization.
 */
package com.valvanor.rest.dto;

public class BackgroundListDto {
    private BackgroundsDto backgrounds;
    private String menuBackground;
    private MenuBannerDto menuBanner;
    private MenuItemsDto menuItems;

    public BackgroundsDto getBackgrounds() {
        return backgrounds;
    }

    public MenuBannerDto getMenuBanner() {
        return menuBanner;
    }

    public String getMenuBackground() {
        return menuBackground;
    }

    public MenuItemsDto getMenuItems() {
        return menuItems;
    }
}
