/*
 * Derives the Py4J source zip file name and its python/ resource path from one version string.
 */
package org.apache.zeppelin.python;

/**
 * Shared Python-related constants.
 */
public class PythonConstants {

  public static final String PY4J_VERSION = "0.10.9.7";
  public static final String PY4J_ZIP_FILENAME = "py4j-src-" + PY4J_VERSION + ".zip";
  public static final String PY4J_RESOURCE_PATH = "python/" + PY4J_ZIP_FILENAME;

  /**
   * Private constructor prevents instantiation.
   */
  private PythonConstants() {}
}
