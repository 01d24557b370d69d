/*
 * Checks the generated service descriptor against the proto schema it points to. Also checks that
 * an ImplBase overriding nothing answers both a unary and a client-streaming call with
 * UNIMPLEMENTED.
 */
package proto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;

class ModelZooServerGrpcTest {

  @Test
  void serviceDescriptorListsNineMethodsWhoseSchemaResolves() {
    io.grpc.ServiceDescriptor service = ModelZooServerGrpc.getServiceDescriptor();
    // Bare names drop the service prefix; the expected list also fixes the order in which the
    // descriptor lists the methods.
    List<String> names = service.getMethods().stream()
        .map(MethodDescriptor::getBareMethodName).collect(Collectors.toList());
    assertEquals(List.of("ListModelRepos", "ListModels", "ReleaseModelRepo", "DropModelRepo",
        "ReleaseModelFromLocal", "ReleaseModel", "DropModel", "DownloadModel", "GetModelMeta"),
        names);

    // The schema object is cast to each supplier interface in turn; one it doesn't implement fails
    // the test with ClassCastException.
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
      // A method type that sends more than one client message must be client streaming in the
      // proto, as ReleaseModelRepo is; the next line checks the server side the same way, as with
      // DownloadModel.
      assertEquals(!method.getType().clientSendsOneMessage(), proto.isClientStreaming());
      assertEquals(!method.getType().serverSendsOneMessage(), proto.isServerStreaming());
    }
  }

  @Test
  void methodsNotOverriddenAnswerUnimplemented() throws Exception {
    // An anonymous subclass that overrides nothing, so each method keeps the base class behaviour.
    Server server = ModelZooExample.serve(new ModelZooServerGrpc.ModelZooServerImplBase() {}, 0);
    ManagedChannel channel = ModelZooExample.channelTo(server.getPort());
    try {
      StatusRuntimeException unary = assertThrows(StatusRuntimeException.class,
          () -> ModelZooServerGrpc.newBlockingStub(channel)
              .listModelRepos(Modelzooserver.ListModelRequest.getDefaultInstance()));
      assertEquals(Status.Code.UNIMPLEMENTED, unary.getStatus().getCode());

      CompletableFuture<Modelzooserver.ReleaseResponse> reply = new CompletableFuture<>();
      // onCompleted half-closes with no message sent. The UNIMPLEMENTED status arrives through
      // onError, get wraps it in ExecutionException, and Status.fromThrowable reads the status
      // from that exception's cause.
      ModelZooServerGrpc.newStub(channel).releaseModelRepo(ModelZooExample.replyTo(reply)).onCompleted();
      ExecutionException streaming = assertThrows(ExecutionException.class,
          () -> reply.get(10, TimeUnit.SECONDS));
      assertEquals(Status.Code.UNIMPLEMENTED, Status.fromThrowable(streaming.getCause()).getCode());
    } finally {
      channel.shutdownNow();
      server.shutdownNow();
    }
  }
}
