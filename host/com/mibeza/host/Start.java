package com.mibeza.host;

import com.mibeza.backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.nio.file.Path;

/**
 * The start command (README): starts the backend stand-in on this machine, points the app at it,
 * and runs the app in Robolectric as Android would (HostSession), taking a user's steps, one a
 * line, from the file named by the first argument or from standard input ("-").
 */
public final class Start {
  public static void main(String[] args) throws Exception {
    BackendServer backend = BackendServer.start(0);
    System.setProperty("mibeza.base_url", backend.baseUrl());
    String steps = args.length > 0 && !args[0].isEmpty() ? args[0] : "-";
    System.setProperty(HostSession.STEPS_PROPERTY, steps.equals("-") ? steps : Path.of(steps).toAbsolutePath().toString());
    System.out.println("backend stand-in at " + backend.baseUrl());
    Result result = new JUnitCore().run(HostSession.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    backend.stop();
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
