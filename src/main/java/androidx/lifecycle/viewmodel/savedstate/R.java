package androidx.lifecycle.viewmodel.savedstate;

@SuppressWarnings("ALL")
public final class R {
  private R() {
  }

  public static final class id {
    public static final int view_tree_saved_state_registry_owner = 0x7f0b01cd;
    public static final int view_tree_view_model_store_owner = 0x7f0b01ce;

    private id() {
    }
  }
}
