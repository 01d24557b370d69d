/*
 * Runs the nine model zoo RPCs once each, in a working order, from a client in the same process as
 * an InMemoryModelZooServer, and prints each result. The async stub carries the client-streaming
 * uploads, and replyTo catches each one's single reply in a CompletableFuture; the blocking and
 * future stubs carry the rest. The repo must exist before models are released into it. The model
 * uploaded from the file is the one described, downloaded and dropped later.
 */
package proto;

import com.google.protobuf.ByteString;
import io.grpc.BindableService;
import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.concurrent.CompletableFuture;

/**
 * The README's example: starts the stand-in model zoo server on localhost, at the port that the
 * system property modelzoo.port gives (50051 by default), and runs jobs 1 to 9 with the project's
 * stubs on the local file named on the command line.
 */
public class ModelZooExample {

  /** Size of the chunks in which the file is released from local. */
  private static final int UPLOAD_CHUNK_SIZE = 16 * 1024;

  public static void main(String[] args) throws Exception {
    // Needs the path as the first argument; with none, args[0] throws before the server starts.
    // The whole file is read into memory at once.
    Path file = Path.of(args[0]);
    ByteString bytes = ByteString.copyFrom(Files.readAllBytes(file));
    String repo = "examples";
    // Only the last path element names the model, which the later meta, download and drop calls
    // reuse.
    String model = file.getFileName().toString();
    // Integer.getInteger gives 50051 when the property is unset or not a number.
    Server server = serve(new InMemoryModelZooServer(), Integer.getInteger("modelzoo.port", 50051));
    ManagedChannel channel = channelTo(server.getPort());
    try {
      ModelZooServerGrpc.ModelZooServerStub async = ModelZooServerGrpc.newStub(channel);
      ModelZooServerGrpc.ModelZooServerBlockingStub blocking = ModelZooServerGrpc.newBlockingStub(channel);
      ModelZooServerGrpc.ModelZooServerFutureStub future = ModelZooServerGrpc.newFutureStub(channel);

      CompletableFuture<Modelzooserver.ReleaseResponse> repoReply = new CompletableFuture<>();
      StreamObserver<Modelzooserver.ReleaseModelRepoRequest> repos =
          async.releaseModelRepo(replyTo(repoReply));
      repos.onNext(Modelzooserver.ReleaseModelRepoRequest.newBuilder().setRepo(repo).build());
      // Half-closing the stream is what makes the in-memory server answer; without it
      // repoReply.get() below would wait forever, as it has no timeout.
      repos.onCompleted();
      print("ReleaseModelRepo", repoReply.get().getMessage());

      CompletableFuture<Modelzooserver.ReleaseResponse> localReply = new CompletableFuture<>();
      StreamObserver<Modelzooserver.ReleaseModelLocalRequest> chunks =
          async.releaseModelFromLocal(replyTo(localReply));
      int start = 0;
      // A do-while so that even an empty file sends one message, with empty content. For a
      // 40000-byte file the ranges are 0 to 16384, 16384 to 32768 and 32768 to 40000; start then
      // reaches 49152 and the loop stops after three messages.
      do {
        chunks.onNext(Modelzooserver.ReleaseModelLocalRequest.newBuilder().setRepo(repo)
            .setModel(model)
            .setContent(bytes.substring(start, Math.min(bytes.size(), start + UPLOAD_CHUNK_SIZE)))
            .build());
        start += UPLOAD_CHUNK_SIZE;
      } while (start < bytes.size());
      chunks.onCompleted();
      print("ReleaseModelFromLocal", localReply.get().getMessage());

      print("ReleaseModel", future.releaseModel(Modelzooserver.ReleaseModelRequest.newBuilder()
          .setRepo(repo).setModel("note").setContent(ByteString.copyFromUtf8("released in one message"))
          .build()).get().getMessage());
      print("ListModelRepos", blocking.listModelRepos(
          Modelzooserver.ListModelRequest.getDefaultInstance()).getReposList());
      print("ListModels", future.listModels(
          Modelzooserver.ListModelRequest.newBuilder().setRepo(repo).build()).get().getModelsList());

      Modelzooserver.ReleaseModelRequest target =
          Modelzooserver.ReleaseModelRequest.newBuilder().setRepo(repo).setModel(model).build();
      Modelzooserver.GetModelMetaResponse meta = blocking.getModelMeta(target);
      print("GetModelMeta", meta.getRepo() + "/" + meta.getModel() + ", " + meta.getSize() + " bytes");

      ByteString downloaded = ByteString.EMPTY;
      int count = 0;
      // count rises once per received message; the server picks its own chunk size, so the count
      // need not match the 16 KiB upload chunks.
      for (Iterator<Modelzooserver.DownloadModelResponse> it = blocking.downloadModel(target);
          it.hasNext(); count++) {
        downloaded = downloaded.concat(it.next().getContent());
      }
      print("DownloadModel", downloaded.size() + " bytes in " + count + " chunks, same as the file: "
          + downloaded.equals(bytes));

      print("DropModel", blocking.dropModel(target).getMessage());
      print("DropModelRepo", future.dropModelRepo(
          Modelzooserver.ReleaseModelRepoRequest.newBuilder().setRepo(repo).build()).get().getMessage());
      print("ListModelRepos", blocking.listModelRepos(
          Modelzooserver.ListModelRequest.getDefaultInstance()).getReposList());
    } finally {
      // Runs even when a call throws; shutdownNow cancels anything pending without waiting for
      // termination.
      channel.shutdownNow();
      server.shutdownNow();
    }
  }

  private static void print(String rpc, Object result) {
    System.out.println(rpc + ": " + result);
  }

  /** Starts a plaintext gRPC server serving {@code service} on localhost; port 0 takes a free one. */
  static Server serve(BindableService service, int port) throws IOException {
    // Binds to localhost only, without TLS; start() throws IOException when the port cannot be
    // bound.
    return NettyServerBuilder.forAddress(new InetSocketAddress("localhost", port))
        .addService(service).build().start();
  }

  /** A plaintext channel to the server on localhost at {@code port}. */
  static ManagedChannel channelTo(int port) {
    return Grpc.newChannelBuilderForAddress("localhost", port, InsecureChannelCredentials.create())
        .build();
  }

  /** An observer that completes {@code reply} with the single response or with the call's error. */
  static <T> StreamObserver<T> replyTo(CompletableFuture<T> reply) {
    return new StreamObserver<T>() {
      @Override public void onNext(T value) {
        // complete ignores values after the first. A call that ends with no response leaves the
        // future pending, so the tests wait with a timeout.
        reply.complete(value);
      }

      @Override public void onError(Throwable t) {
        reply.completeExceptionally(t);
      }

      @Override public void onCompleted() {}
    };
  }
}
