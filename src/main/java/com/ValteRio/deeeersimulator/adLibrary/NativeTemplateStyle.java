package com.ValteRio.deeeersimulator.adLibrary;

/**
 * Look of a TemplateView. The app builds it with no settings, so the template keeps its own look.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
