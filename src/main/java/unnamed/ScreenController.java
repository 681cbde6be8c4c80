package unnamed;

public final class ScreenController extends ScreenBase {
   public final ScreenListener listener;

   public ScreenController(
      InputSource inputSource,
      LayoutSource layoutSource,
      RendererSource rendererSource,
      CameraSource cameraSource,
      TimerSource timerSource,
      AudioSource audioSource,
      EventDispatcher eventDispatcher,
      ModeSource modeSource,
      ScreenListener listener,
      OptionSource optionSource
   ) {
      super(
         inputSource,
         layoutSource,
         rendererSource,
         cameraSource,
         timerSource,
         audioSource,
         eventDispatcher,
         modeSource,
         listener,
         optionSource
      );
      // The same listener goes to the superclass and is also kept here for onStart.
      this.listener = listener;
   }

   @Override
   public final void onStart() {
      // Overrides the inherited onStart without calling it, so only the listener is notified.
      this.listener.start(ScreenEvent.ON_START);
   }
}
