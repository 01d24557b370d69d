package proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.InsecureServerCredentials;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ModelZooServerGrpcTest {

  /** Starts a plaintext gRPC server on a free localhost port serving {@code service}. */
  static Server start(io.grpc.BindableService service) throws IOException {
    return Grpc.newServerBuilderForPort(0, InsecureServerCredentials.create())
        .addService(service).build().start();
  }

  static ManagedChannel channelTo(Server server) {
    return Grpc.newChannelBuilderForAddress(
        "localhost", server.getPort(), InsecureChannelCredentials.create()).build();
  }

  /** An observer that completes {@code reply} with the single response or the call's error. */
  static <T> StreamObserver<T> replyTo(CompletableFuture<T> reply) {
    return new StreamObserver<T>() {
      @Override public void onNext(T value) {
        reply.complete(value);
      }

      @Override public void onError(Throwable t) {
        reply.completeExceptionally(t);
      }

      @Override public void onCompleted() {}
    };
  }

  @Test
  void serviceDescriptorListsNineMethodsWhoseSchemaResolves() {
    io.grpc.ServiceDescriptor service = ModelZooServerGrpc.getServiceDescriptor();
    List<String> names = service.getMethods().stream()
        .map(MethodDescriptor::getBareMethodName).collect(Collectors.toList());
    assertEquals(List.of("ListModelRepos", "ListModels", "ReleaseModelRepo", "DropModelRepo",
        "ReleaseModelFromLocal", "ReleaseModel", "DropModel", "DownloadModel", "GetModelMeta"),
        names);

    Object schema = service.getSchemaDescriptor();
    assertEquals("modelzooserver.proto",
        ((ProtoFileDescriptorSupplier) schema).getFileDescriptor().getName());
    assertEquals(ModelZooServerGrpc.SERVICE_NAME,
        ((ProtoServiceDescriptorSupplier) schema).getServiceDescriptor().getFullName());
    for (MethodDescriptor<?, ?> method : service.getMethods()) {
      com.google.protobuf.Descriptors.MethodDescriptor proto =
          ((ProtoMethodDescriptorSupplier) method.getSchemaDescriptor()).getMethodDescriptor();
      assertNotNull(proto, method.getFullMethodName());
      assertEquals(method.getFullMethodName(), ModelZooServerGrpc.SERVICE_NAME + '/' + proto.getName());
      assertEquals(!method.getType().clientSendsOneMessage(), proto.isClientStreaming());
      assertEquals(!method.getType().serverSendsOneMessage(), proto.isServerStreaming());
    }
  }

  @Test
  void methodsNotOverriddenAnswerUnimplemented() throws Exception {
    Server server = start(new ModelZooServerGrpc.ModelZooServerImplBase() {});
    ManagedChannel channel = channelTo(server);
    try {
      StatusRuntimeException unary = assertThrows(StatusRuntimeException.class,
          () -> ModelZooServerGrpc.newBlockingStub(channel)
              .listModelRepos(Modelzooserver.ListModelRequest.getDefaultInstance()));
      assertEquals(Status.Code.UNIMPLEMENTED, unary.getStatus().getCode());

      CompletableFuture<Modelzooserver.ReleaseResponse> reply = new CompletableFuture<>();
      ModelZooServerGrpc.newStub(channel).releaseModelRepo(replyTo(reply)).onCompleted();
      ExecutionException streaming = assertThrows(ExecutionException.class,
          () -> reply.get(10, TimeUnit.SECONDS));
      assertEquals(Status.Code.UNIMPLEMENTED, Status.fromThrowable(streaming.getCause()).getCode());
    } finally {
      channel.shutdownNow();
      server.shutdownNow();
    }
  }
}
