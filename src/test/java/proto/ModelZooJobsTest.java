/*
 * Drives the model zoo RPCs through the generated stubs against a fresh InMemoryModelZooServer per
 * test, so no repo or model carries over between tests. The helpers wrap the client-streaming repo
 * release, the unary release and a download that collects every chunk. Each test releases its repo
 * first, because releasing into or reading from an unknown repo is answered with NOT_FOUND.
 */
package proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Jobs 1 to 9 through the project's stubs against the stand-in server, bound by bindService. */
class ModelZooJobsTest {

  private Server server;
  private ManagedChannel channel;
  private ModelZooServerGrpc.ModelZooServerBlockingStub blocking;

  @BeforeEach
  void start() throws IOException {
    // Port 0 lets the system pick a free port; getPort() returns the one bound.
    server = ModelZooExample.serve(new InMemoryModelZooServer(), 0);
    channel = ModelZooExample.channelTo(server.getPort());
    blocking = ModelZooServerGrpc.newBlockingStub(channel);
  }

  @AfterEach
  void stop() {
    // Shutting both down after each test releases the port and threads before the next server
    // starts.
    channel.shutdownNow();
    server.shutdownNow();
  }

  /**
   * All names go out on one stream, which gets a single reply; get waits at most 10 seconds, and
   * an error or timeout from it fails the test.
   */
  private void releaseRepos(String... repos) throws Exception {
    CompletableFuture<Modelzooserver.ReleaseResponse> reply = new CompletableFuture<>();
    StreamObserver<Modelzooserver.ReleaseModelRepoRequest> requests =
        ModelZooServerGrpc.newStub(channel).releaseModelRepo(ModelZooExample.replyTo(reply));
    for (String repo : repos) {
      requests.onNext(Modelzooserver.ReleaseModelRepoRequest.newBuilder().setRepo(repo).build());
    }
    requests.onCompleted();
    reply.get(10, TimeUnit.SECONDS);
  }

  /**
   * Names repo and model with empty content, for the meta, download and drop calls.
   */
  private static Modelzooserver.ReleaseModelRequest model(String repo, String model) {
    return Modelzooserver.ReleaseModelRequest.newBuilder().setRepo(repo).setModel(model).build();
  }

  private void release(String repo, String model, ByteString content) {
    // The blocking stub throws StatusRuntimeException when the call ends with an error status,
    // which the NOT_FOUND test relies on.
    blocking.releaseModel(model(repo, model).toBuilder().setContent(content).build());
  }

  private List<ByteString> download(String repo, String model) {
    List<ByteString> chunks = new ArrayList<>();
    blocking.downloadModel(model(repo, model)).forEachRemaining(chunk -> chunks.add(chunk.getContent()));
    return chunks;
  }

  @Test
  void releasedReposAreListed() throws Exception {
    releaseRepos("vision", "speech");
    // The expected order is alphabetical, not the order of release.
    assertEquals(List.of("speech", "vision"),
        blocking.listModelRepos(Modelzooserver.ListModelRequest.getDefaultInstance()).getReposList());
  }

  @Test
  void modelReleasedInOneMessageIsListedAndDescribed() throws Exception {
    releaseRepos("vision");
    release("vision", "resnet", ByteString.copyFromUtf8("weights"));
    assertEquals(List.of("resnet"), blocking.listModels(
        Modelzooserver.ListModelRequest.newBuilder().setRepo("vision").build()).getModelsList());
    Modelzooserver.GetModelMetaResponse meta = blocking.getModelMeta(model("vision", "resnet"));
    // weights is seven UTF-8 bytes, so the size is 7.
    assertEquals(List.of("vision", "resnet", 7L), List.of(meta.getRepo(), meta.getModel(), meta.getSize()));
  }

  @Test
  void releaseFromLocalAppendsTheChunksInOrder() throws Exception {
    releaseRepos("vision");
    CompletableFuture<Modelzooserver.ReleaseResponse> reply = new CompletableFuture<>();
    StreamObserver<Modelzooserver.ReleaseModelLocalRequest> chunks =
        ModelZooServerGrpc.newStub(channel).releaseModelFromLocal(ModelZooExample.replyTo(reply));
    for (String chunk : List.of("ab", "cd", "e")) {
      chunks.onNext(Modelzooserver.ReleaseModelLocalRequest.newBuilder().setRepo("vision")
          .setModel("resnet").setContent(ByteString.copyFromUtf8(chunk)).build());
    }
    chunks.onCompleted();
    reply.get(10, TimeUnit.SECONDS);
    // ByteString.copyFrom joins the downloaded chunks, so the three uploaded pieces must come back
    // as abcde.
    assertEquals(ByteString.copyFromUtf8("abcde"), ByteString.copyFrom(download("vision", "resnet")));
  }

  @Test
  void downloadSendsLargeContentBackInChunks() throws Exception {
    releaseRepos("vision");
    // 2 × CHUNK_SIZE + 1 bytes come back as chunks of CHUNK_SIZE, CHUNK_SIZE and 1 byte, hence
    // three; seed 1 makes the content the same on each run.
    byte[] content = new byte[2 * InMemoryModelZooServer.CHUNK_SIZE + 1];
    new Random(1).nextBytes(content);
    release("vision", "resnet", ByteString.copyFrom(content));
    List<ByteString> chunks = download("vision", "resnet");
    assertEquals(3, chunks.size());
    assertEquals(ByteString.copyFrom(content), ByteString.copyFrom(chunks));
  }

  @Test
  void droppedModelAndRepoAreGone() throws Exception {
    releaseRepos("vision");
    release("vision", "resnet", ByteString.copyFromUtf8("weights"));
    blocking.dropModel(model("vision", "resnet"));
    // listModels still succeeds here, which shows that dropping the model left the repo in place.
    assertEquals(List.of(), blocking.listModels(
        Modelzooserver.ListModelRequest.newBuilder().setRepo("vision").build()).getModelsList());
    blocking.dropModelRepo(Modelzooserver.ReleaseModelRepoRequest.newBuilder().setRepo("vision").build());
    assertEquals(List.of(),
        blocking.listModelRepos(Modelzooserver.ListModelRequest.getDefaultInstance()).getReposList());
  }

  @Test
  void unknownRepoOrModelIsNotFound() throws Exception {
    releaseRepos("vision");
    // One loop checks both cases: an unknown model in a known repo, and a release into a repo that
    // was never released.
    for (Executable call : List.<Executable>of(
        () -> blocking.getModelMeta(model("vision", "missing")),
        () -> release("missing", "resnet", ByteString.EMPTY))) {
      StatusRuntimeException e = assertThrows(StatusRuntimeException.class, call);
      assertEquals(Status.Code.NOT_FOUND, e.getStatus().getCode());
    }
  }
}
