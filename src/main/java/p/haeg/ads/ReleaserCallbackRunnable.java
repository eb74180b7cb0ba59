/*
 * Runnable that runs one of two static ResourceReleaser tasks on its owner, chosen by mode.
 */
package p.haeg.ads;

public final class ReleaserCallbackRunnable implements Runnable {
  public final int mode;
  public final ResourceReleaser owner;

  public ReleaserCallbackRunnable(ResourceReleaser resourceReleaser, int mode) {
    this.mode = mode;
    this.owner = resourceReleaser;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        {
          // Mode 0 runs the primary task; any other value, negative ones included, runs the
          // secondary task.
          ResourceReleaser.runPrimaryTask(owner);
        }
        break;
      default:
        {
          ResourceReleaser.runSecondaryTask(owner);
        }
        break;
    }
  }
}
