package io.vallelin.xlog;

import io.vallelin.xlog.data.LogRepository;

/**
 * Fills XLogger's injected members for DaggerLibraryComponent (held by no source file,
 * written from it): its crash manager and its log repository.
 */
public final class XLogger_MembersInjector {

  private XLogger_MembersInjector() {
  }

  public static void injectCrashManager(XLogger instance, CrashManager crashManager) {
    instance.setCrashManager(crashManager);
  }

  public static void injectLogRepository(XLogger instance, LogRepository logRepository) {
    instance.setLogRepository(logRepository);
  }
}
