package io.cloudx.sdk;

public final class R {
  private R() {}

  public static final class bool {
    public static int isTablet = 0x7f050008;

    private bool() {}
  }

  public static final class id {
    public static int cloudx_native_image_asset_uri = 0x7f0a018b;

    public static int cloudx_nib_body = 0x7f0a018c;

    public static int cloudx_nib_cta = 0x7f0a018d;

    public static int cloudx_nib_icon = 0x7f0a018e;

    public static int cloudx_nib_media = 0x7f0a018f;

    public static int cloudx_nib_options = 0x7f0a0190;

    public static int cloudx_nib_title = 0x7f0a0191;

    private id() {}
  }

  public static final class layout {
    public static int cloudx_native_in_banner_compact = 0x7f0d00f9;

    public static int cloudx_native_in_banner_mrec = 0x7f0d00fa;

    private layout() {}
  }
}
