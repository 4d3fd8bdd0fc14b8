package fido.mkb_mobile.ui.fragments.menu.menu_more.ui.p2p;

public interface MyCardP2PFragment_GeneratedInjector {
  void injectMyCardP2PFragment(MyCardP2PFragment myCardP2PFragment);
}
