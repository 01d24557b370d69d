/*
 * Checks that the zip file name embeds PY4J_VERSION and that the resource path puts that name
 * under python/.
 */
package org.apache.zeppelin.python;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PythonConstantsTest {

  @Test
  void zipFileNameAndResourcePathFollowTheVersion() {
    assertEquals("py4j-src-" + PythonConstants.PY4J_VERSION + ".zip",
        PythonConstants.PY4J_ZIP_FILENAME);
    assertEquals("python/" + PythonConstants.PY4J_ZIP_FILENAME, PythonConstants.PY4J_RESOURCE_PATH);
  }
}
